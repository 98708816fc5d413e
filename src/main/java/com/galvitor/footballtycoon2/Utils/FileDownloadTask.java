/*
 * Downloads a URL to a local file with OkHttp on a background thread and reports back through a
 * ProgressListener. downloadFile enqueues the request and keeps the Call so cancel can stop it;
 * the response body is streamed in 8 KB chunks to the target path, a percentage is sent after each
 * chunk when the size is known, and onSuccess follows. Listener methods run on OkHttp's callback
 * thread, not the UI thread. Only the latest call is kept, so cancel affects just the most recent
 * download.
 */
package com.galvitor.footballtycoon2.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask {

    public interface ProgressListener {
        void onProgress(int percentage);
        void onSuccess(String filePath);
        void onError(Exception e);
        void onCancelled();
    }

    private OkHttpClient client;
    private Call currentCall;

    public FileDownloadTask()
    {
        client = new OkHttpClient.Builder().build();
    }

    public void downloadFile(String url, String filePath, FileDownloadTask.ProgressListener progressListener) {
        Request request = new Request.Builder().url(url).build();
        currentCall = client.newCall(request); // Assign call before enqueueing
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressListener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as an error before the target file is opened.
                if (!response.isSuccessful()) {
                    progressListener.onError(new IOException("Unexpected code " + response));
                    return;
                }
                InputStream input = null;
                FileOutputStream output = null;
                try {
                    long fileSize = response.body().contentLength();
                    input = response.body().byteStream();
                    File outputFile = new File(filePath);
                    output = new FileOutputStream(outputFile);

                    byte[] buffer = new byte[8192];
                    long bytesRead = 0;
                    int count;

                    while ((count = input.read(buffer)) != -1) {
                        // Cancellation is checked between chunks; when it is seen, the listener
                        // gets onCancelled instead of onSuccess, and bytes already written stay in
                        // the file.
                        if (call.isCanceled()) {
                            progressListener.onCancelled();
                            return;
                        }
                        bytesRead += count;
                        output.write(buffer, 0, count);
                        if (fileSize > 0) {
                            // contentLength is -1 when the size is unknown, so progress is sent
                            // only for a positive size. Multiplying the long count by 100 before
                            // dividing keeps the result from truncating to 0: 4096 of 8192 bytes
                            // gives 409600 / 8192 = 50.
                            int progress = (int) ((bytesRead * 100) / fileSize);
                            progressListener.onProgress(progress);
                        }
                    }
                    progressListener.onSuccess(filePath);
                } catch (Exception e) {
                    progressListener.onError(e);
                } finally {
                    if (input != null) input.close();
                    if (output != null) output.close();
                }
            }
        });
    }

    public void cancel() {
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
    }
}
