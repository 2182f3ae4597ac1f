/*
 * Downloads one image with Glide on an AsyncTask background thread, copies it as filename plus
 * ".png" into the public Pictures directory and asks the media scanner to index it. When the task
 * ends, the listener gets the saved file, or null after any failure, along with the type string
 * given at construction. The listener is read only in onPostExecute, so it may be set after
 * download() as long as that happens before the task finishes.
 */
package com.fendaria.sport.utils.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.fendaria.sport.utils.FileUtils;
import com.socks.library.KLog;

import java.io.File;

public class ImageDownloader {

    private Context context;
    private String filename;
    private onDownloaded onDownloadListener;
    private String type = "";

    /**
     * Set during download, e.g. filename "poster" gives "poster.png".
     */
    private String destImgFileName;//下载图片在手机的内存的文件名

    public ImageDownloader(Context context, String filename, String type){
        this.context = context;
        this.filename = filename;
        this.type = type;
    }

    public onDownloaded getOnDownloadListener() {
        return onDownloadListener;
    }

    public void setOnDownloadListener(onDownloaded onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public void download(String imgUrl){
        AsyncTask<Void, Integer, File> downImgTask = new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                File result = null;

                try {
                    // SIZE_ORIGINAL fetches the source unresized. get() blocks this background
                    // thread until Glide has the file in its disk cache.
                    File cacheFile = Glide.with(context)
                            .downloadOnly()
                            .load(imgUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();

                    destImgFileName = filename  + ".png";

                    KLog.i("MARK  destFileName==" + destImgFileName);
                    KLog.i("MARK  dir==" + FileUtils.getDir(""));
                    File dest = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),destImgFileName);
                    // A file with the same name is deleted first, so saving the same filename
                    // again replaces the earlier image.
                    if (dest.exists()) {
                        dest.delete();
                    }
                    FileUtils.copy(cacheFile, dest);

                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dest.getPath()))));
                    result = dest;

                } catch (Exception e) {
                    // Any failure is only logged; result stays null and the listener receives
                    // null.
                    KLog.e("MARK", e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(File file) {
                // onPostExecute runs on the main thread; without a listener the result is dropped.
                if (onDownloadListener != null){
                    onDownloadListener.onDownloaded(file, type);
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        };

        downImgTask.execute();
    }

    public interface onDownloaded{
        void onDownloaded(File file, String type);
    }
}
