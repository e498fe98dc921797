/*
 * Turns a content, file or document Uri into a filesystem path string by checking its scheme and
 * then its authority. Non-document content URIs are read through their _data column, file URIs
 * give their path directly, and document URIs are sent to a helper for their authority. The media
 * and downloads helpers also query the _data column through getDataColumn, while the
 * external-storage helper builds the path from the document id. A result is null when no branch
 * matches, and it is an empty string when a query finds no _data column or no row.
 */
package app.pdf

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

 class FilePathResolver {

    companion object {
        /**
         * hasAuthority compares these exactly and is case-sensitive, whereas hasScheme ignores
         * case.
         */
        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
        const val DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"
        const val MEDIA_AUTHORITY = "com.android.providers.media.documents"
        const val PELTATEC_AUTHORITY = "com.peltatec.free.doc.excel.ppt.documentreader.provider"
        const val PHOTOS_AUTHORITY = "com.google.android.apps.photos.content"

        private val instance = FilePathResolver()

        fun getSharedInstance(): FilePathResolver {
            return instance
        }
    }

    private fun isDocumentUri(context: Context?, uri: Uri?): Boolean {
        return context != null && uri != null && android.provider.DocumentsContract.isDocumentUri(context, uri)
    }

    private fun hasScheme(uri: Uri?, toCheckWith: String?): Boolean {
        return uri != null && uri?.scheme != null && uri.scheme.equals(toCheckWith, ignoreCase = true)
    }

    private fun hasAuthority(uri: Uri, toCheckWith: String): Boolean {
        return toCheckWith == uri.authority
    }

    fun isWhatsAppMediaAuthority(uriAuthority: String): Boolean {
        return "com.whatsapp.provider.media" == uriAuthority
    }

    /**
     * The "/document/raw:" marker is removed wherever it occurs. For example,
     * "/document/raw:/storage/emulated/0/a.pdf" becomes "/storage/emulated/0/a.pdf".
     */
    fun getRawPath(uri: Uri): String? {
        val path = uri.path ?: return null
        return path.replace("/document/raw:", "")
    }

    fun getFilePath(mContext: Context, uri: Uri?): String? {
        if (uri == null)  return null

        val contentResolver = mContext.contentResolver

        // Branches are tested in order and the first match wins, so every content URI that is not
        // a document URI is taken by the first branch.
        return when {

            hasScheme( uri, ContentResolver.SCHEME_CONTENT ) && !isDocumentUri( mContext, uri )  -> {
                when {
                    // For this authority, the last path segment is returned as it stands, and no
                    // query is made.
                    hasAuthority(uri,  PHOTOS_AUTHORITY)   -> {
                        uri.lastPathSegment
                    }
                    else -> {
                        getDataColumn( contentResolver, uri, null ) // read the _data column of the content uri
                    }
                }
            }
            hasScheme( uri, ContentResolver.SCHEME_FILE ) -> {
                uri.path // using uri path directly for file uri
            }
            // Only document URIs with a scheme other than file reach this branch.
            isDocumentUri( mContext, uri )  ->  {
                getDocumentPath( contentResolver, uri ) // get document path if document uri is provided
            }
            else -> null
        }
    }

    private fun getDocumentPath(contentResolver: ContentResolver, uri: Uri): String? {
        return when {
            hasAuthority(uri,  MEDIA_AUTHORITY ) -> {
                getMediaPath( contentResolver, uri ) // get path for media authority
            }
            hasAuthority(uri,  DOWNLOADS_AUTHORITY ) -> {
                // get path for downloads authority; ids that are not numbers ("raw:...", "msf:...")
                // read the document's own data column instead
                try {
                    getDownloadsPath( contentResolver, uri )
                } catch (e: Exception) {
                    getDataColumn( contentResolver, uri, null )
                }
            }
            hasAuthority(uri,  EXTERNAL_STORAGE_AUTHORITY ) -> {
                getExternalStoragePath( uri ) // get path for external storage authority
            }
            hasAuthority(uri,  PELTATEC_AUTHORITY ) -> {
                getExternalStoragePath( uri ) // same handling as external storage
            }
            else -> null
        }
    }

    private fun getDownloadsPath(contentResolver: ContentResolver, uri: Uri): String {
        val documentId = android.provider.DocumentsContract.getDocumentId(uri)
        val downloadUri = Uri.parse("content://downloads/public_downloads")
        val contentUri = ContentUris.withAppendedId(downloadUri, documentId.toLong())

        return getDataColumn( contentResolver, contentUri, null )
    }

    /**
     * The cursor is closed on every path. An empty string comes back when the query returns null,
     * has no rows, or lacks the _data column. Only the first row is read.
     */
    private fun getDataColumn(contentResolver: ContentResolver, uri: Uri, whereClause: String?): String {
        var path = ""
        val cursor = contentResolver.query(uri, null, whereClause, null, null )

        if (cursor != null && cursor.moveToFirst()) {
            val imageColumnIndex = cursor.getColumnIndex( MediaStore.MediaColumns.DATA )
            if (imageColumnIndex == -1)  {
                cursor.close()
                return ""
            }
            path = cursor.getString(imageColumnIndex)
        }
        cursor?.close()
        return path
    }

    private fun getExternalStoragePath(  uri: Uri ): String? {
        val documentId = android.provider.DocumentsContract.getDocumentId( uri )
        // For example, "primary:Download/a.pdf" splits into "primary" and "Download/a.pdf", giving
        // <external storage>/Download/a.pdf. Other volume names, or ids with no colon or several
        // colons, yield null.
        val split = documentId.split((":").toRegex()).toTypedArray()

        if (split.size == 2) {
            val type = split[0]
            val pathRelativeToStorage = split[1]

            return when {
                "primary".equals(type, ignoreCase = true) -> {
                    Environment.getExternalStorageDirectory().toString() + "/" + pathRelativeToStorage // use Environment to get the path
                }
                else -> null
            }
        }
        return null
    }

    private fun getMediaPath(  contentResolver: ContentResolver, uri: Uri ): String? {
        val documentId = android.provider.DocumentsContract.getDocumentId(uri)
        // For example, "image:42" selects the Images table with _id = '42'. Here sqlEscapeString
        // quotes the id, and any type other than video or audio falls back to the Images table.
        val split = documentId.split((":").toRegex()).toTypedArray()

        if (split.size == 2) {
            val type = split[0]
            val contentUri:Uri = when( type ) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val selection = "_id = " + DatabaseUtils.sqlEscapeString(split[1])

            return  getDataColumn( contentResolver, contentUri, selection )
        }
        return null
    }
}
