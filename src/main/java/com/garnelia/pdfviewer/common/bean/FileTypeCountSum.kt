package com.garnelia.pdfviewer.common.bean

/**
 * One row of DocumentDao.countByFileType: how many documents of one fileType are stored.
 */
class FileTypeCountSum(
    var fileType: Int,
    var totalCount: Int
)
