package app.picker.engine

/**
 * Image loader handed to the image picker's imageEngine(...). The picker in use shows the
 * system's own thumbnails and calls nothing on it, so it has no members.
 */
class PickerImageEngine
