package com.chat.cora.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.bean.DataUploadS3;
import com.chat.cora.personal.model.UploadS3Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery or takes one with the camera, and asks for its S3 upload URL.
 */
public class ImageSelectUtil {
    /**
     * Where the camera writes its photo. A camera result comes back without an Intent, so callers
     * read the image from here.
     */
    public static Uri photoURI;

    /**
     * Opens a chooser between the gallery and the camera. The gallery result carries the picked
     * content URI; the camera result carries none and the photo is at photoURI.
     */
    public static void selectImage(Activity activity, ActivityResultLauncher<Intent> launcher) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        // A cache file the camera writes through the app's FileProvider: nothing is created until a
        // photo is taken, and nothing is left in the gallery.
        photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Intent chooser = Intent.createChooser(pickIntent, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        launcher.launch(chooser);
    }

    /**
     * The extension with its leading dot, e.g. ".png", from the URI's MIME type; ".jpg" when
     * unknown.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension == null || extension.isEmpty() ? ".jpg" : "." + extension;
    }

    /**
     * Copies the URI's content into a file in the cache directory and returns it, or null when it
     * cannot be read.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + getFileExtension(context, uri));
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtils.e("ImageSelectUtil", "getFileFromUri " + e);
            return null;
        }
        return file;
    }

    /**
     * Asks the server for an upload URL for an image with extension ext.
     */
    public static void uploadAvatar(String ext, Context context, ResponseCallback<DataUploadS3> callback) {
        UploadS3Model.getInstance().request(ext, callback, context);
    }
}
