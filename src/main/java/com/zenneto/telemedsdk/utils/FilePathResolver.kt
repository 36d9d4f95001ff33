/*
 * Turns a content, document or file Uri into a filesystem path string when it can. getPath picks a
 * branch by Uri scheme and document-provider authority. It then either rebuilds a path from the
 * document id or asks the ContentResolver for the legacy _data column through getDataColumn. The
 * result can be a path, an empty string for a downloads id it cannot read, or null when no branch
 * matches or a query fails.
 */
package com.zenneto.telemedsdk.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log

object FilePathResolver {

    /**
     * Returns the _data value of the first row the query yields. It returns null for a null uri, a
     * null cursor, an empty result or any exception, which is logged. The finally block closes the
     * cursor even when the value is returned from inside the try.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
    ): String? {
        uri ?: return null
        var cursor: Cursor? = null
        try {
            val column ="_data"
            val projection = arrayOf<String>(column)
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(column)
                    return it.getString(columnIndex)
                }
            }
        } catch (ex: Exception) {
            Log.e("ACInputFile", ex.toString(), ex)
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents".equals(uri.authority, ignoreCase = true)
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents".equals(uri.authority, ignoreCase = true)
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents".equals(uri.authority, ignoreCase = true)
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is GooglePhotos.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content".equals(uri.authority, ignoreCase = true);
    }

    fun getPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {

            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri);
                // Document ids here have the form volume:relative path. For primary:Download/a.pdf
                // the result is the external storage directory plus /Download/a.pdf, and any other
                // volume name, say ABCD-1234, gives /storage/ABCD-1234/ plus the relative part.
                val split = docId.split(":").toTypedArray();
                val type = split[0];
                if ("primary".equals(type, ignoreCase = true)) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }

                return "/storage/$type/${split[1]}"
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                var downloadId = id.toLongOrNull()
                // A plain numeric id is used directly. An id with exactly one colon is tried as a
                // number on each side, left first, so msf:42 queries row 42 of public_downloads.
                // raw:/some/dir/x.pdf has no number and returns the text after the colon, and
                // anything else gives an empty string.
                val path = if (downloadId==null){
                    val splits =  id.split(":")
                    if(splits.size==2){
                        downloadId = splits[0].toLongOrNull()
                        if(downloadId==null){
                            downloadId = splits[1].toLongOrNull()
                        }
                    }
                    if(downloadId!=null){
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), downloadId
                        )
                        getDataColumn(context, contentUri, null, null)
                    }else if(splits.size==2 && "raw".equals(splits[0], ignoreCase = true)){
                        splits[1]
                    }else{
                        ""
                    }
                }else{
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), downloadId
                    )
                    getDataColumn(context, contentUri, null, null)
                }
                return path

            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                // The prefix before the colon selects the MediaStore collection. Any type other
                // than image, video or audio leaves contentUri null, which makes getDataColumn
                // return null.
                val type = split[0]

                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                }

                val selection = "_id=?"
                // The part after the colon is the row id matched against _id.
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } // MediaStore (and general)
        else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Return the remote address
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else
                getDataColumn(context, uri, null, null);
        } // File
        else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path;
        }
        // Reached for document Uris from other authorities and for schemes other than content and
        // file. A content Uri from Google Photos returns its last path segment instead of a
        // queried path.
        return null;
    }
}
