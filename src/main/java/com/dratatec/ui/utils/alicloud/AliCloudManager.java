/*
 * Uploads local image and audio files to the OSS bucket "bigvideo" and reports progress, a URL or
 * a failure through the callback interfaces. Images are first compressed on a worker thread. The
 * compressed path then reaches upload through a Handler message, and the asynchronous put's result
 * posts further messages. Those messages either finish a single upload or move an index through a
 * queued list. getIntance hands out one shared instance holding all state, including a busy flag
 * that turns away new requests until the current single or list upload ends, and the OSS client is
 * built lazily with an endpoint read from saved settings.
 */
package com.dratatec.ui.utils.alicloud;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dratatec.ui.base.App;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.FileUtils;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Its fields carry one upload, or one list of uploads, at a time, guarded by isUpload.
 */
@NBSInstrumented
public class AliCloudManager {
    /**
     * Created lazily on the first getIntance call and then reused.
     */
    static AliCloudManager manager = null;

    private OSS oss;
    private String endpoint;
    private MyThread myThread;
    /**
     * Only the latest request handed to the OSS client is tracked here.
     */
    private OSSAsyncTask task = null;
    private AliCloudCallBack cloudCallBack;
    private AliCloudUploadMoreFileCallBack mMoreFileCallBack;
    /**
     * Set by upload and read back in the success callback to presign the stored object's URL.
     */
    private String objectKey = null;
    /**
     * Queue state for uploadListImage: fileList holds local paths, urlList collects object URLs in
     * completion order, and errorList collects the paths that failed.
     */
    private List<String> fileList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private List<String> errorList = new ArrayList<>();
    /**
     * Index into fileList of the file being compressed or uploaded; reset to 0 when a new list
     * starts and advanced by handler case 3.
     */
    int position = 0;
    private String uploadFilePath;
    private String IMAGE = "image";
    private String VOICE = "voice";
    /**
     * Busy flag shared by all three entry points; set when an upload starts and cleared only in
     * handler cases 0 and 1 and at the end of case 3.
     */
    private boolean isUpload = false;

    public static AliCloudManager getIntance() {
        if (manager == null) {
            manager = new AliCloudManager();
        }
        return manager;
    }

    /**
     * Builds the client with 15-second timeouts, at most five concurrent requests and two retries;
     * upload calls it with the application context while oss is still null.
     */
    public void init(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        //该AccessKeyId和AccessKeySecret是OSS提供给用户的密钥
        // The endpoint is the server setting (HttpUtil.SERVER_URL): the backend stand-in serves the objects. The
        // client sends requests to an IP endpoint with the Host header given here.
        endpoint = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE,
                HttpUtil.SERVER_URL, context.getString(R.string.server_url));
        // The authority keeps the port, e.g. for an endpoint with host H and port 8080 it is
        // H:8080, while the host alone is H.
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * Starts one asynchronous put; results arrive on an OSS callback and are relayed through
     * handler, so isUpload and the list queue are changed on the handler's thread.
     */
    private void upload(String uploadFile, String filepath, String type) {
        // Kept in a field so the completion callbacks can report which local file failed.
        uploadFilePath = uploadFile;
        if (oss == null) {
            init(App.getInstance().getApplicationContext());
        }
        // Key = folder + version name + current millis + extension from the last dot, e.g. pic/ +
        // 2.1 + millis + .png for a path ending compress.png; a path with no dot adds no
        // extension.
        objectKey = filepath + getVersionName() + System.currentTimeMillis() + (uploadFilePath.lastIndexOf(".") < 0 ? "" : uploadFilePath.substring(uploadFilePath.lastIndexOf("."), uploadFilePath.length()));
        //objectKey 是上传到OSS文件按目录方式归类，此处是放到根目录下pic文件夹内
        PutObjectRequest put = new PutObjectRequest("bigvideo", objectKey, uploadFilePath);
        // 文件上传进度条，在上传时可以通过这个设置回调函数获取上传进度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Each entry point nulls out the other callback, so progress reaches only the mode
                // in use.
                if (cloudCallBack != null)
                    cloudCallBack.onProgress(currentSize, totalSize);   //提供上传时进度回调函数
                if (mMoreFileCallBack != null)
                    mMoreFileCallBack.onProgress(currentSize, totalSize);   //提供多张图片上传时进度回调函数
            }
        });
        // A put that has neither completed nor been cancelled is cancelled before the new one is
        // issued.
        if (task != null) {
            if (!task.isCompleted() && !task.isCanceled()) {
                task.cancel();
            }
        }
        task = null;
        // 文件上传结果回调OSS处理
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 上传成功  request - 上传请求。result - 上传结果。
                String url = "";
                try {
                    // The presigned link is used only to build the object path; its signature
                    // query is cut off below.
                    url = oss.presignConstrainedObjectURL("bigvideo", objectKey, 300 * 60 * 1000); //拼接oss图片链接地址
                    if (!TextUtils.isEmpty(url)) {
                        // Keeps the text before the first ?, dropping the signature parameters.
                        url = url.substring(0, url.indexOf("?"));
                        // A presigned URL leaves out the endpoint's port: it is put back.
                        url = url.replace(Uri.parse(endpoint).getHost(), Uri.parse(endpoint).getAuthority());
                        LogUtil.e("PutObject", "url = " + url);
                    }
                    // Single-file mode: the URL travels in a Bundle so handler case 1 can pass it
                    // to onSuccess.
                    if (mMoreFileCallBack == null) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url); //将拼接的oss图片地址放置在message对象的bundle对象中，用于handler传值
                        msg.setData(bundle);
                        msg.what = 1;
                        handler.sendMessage(msg);
                        return;
                    }
                    if (mMoreFileCallBack != null) {
                        // List mode: the URL is stored and case 3 moves on to the next file.
                        urlList.add(url);
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        handler.sendMessage(msg);
                        return;
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                }
                // Reached only when presigning throws ClientException; the put itself succeeded
                // but is reported as a failure in either mode.
                if (mMoreFileCallBack == null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
                // A failed list file is recorded and reported at once through onFail, and the
                // queue still advances via case 3, so one failure does not stop the rest.
                if (mMoreFileCallBack != null) {
                    errorList.add(uploadFilePath);
                    mMoreFileCallBack.onFail(uploadFilePath);
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 文件上传失败
                if (mMoreFileCallBack == null) {
                    // Same routing as a presign error: case 0 for a single upload, or errorList,
                    // onFail and case 3 for a list.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
                if (mMoreFileCallBack != null) {
                    errorList.add(uploadFilePath);
                    mMoreFileCallBack.onFail(uploadFilePath);
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
                // 请求异常
                if (clientExcepion != null) {
                    // The exception details are only logged; callers learn of the failure through
                    // the messages posted above.
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    //单张图片上传
    public void uploadImg(String uploadFilePath, AliCloudCallBack callBack) {
        // A request arriving while another upload is busy is refused at once with onFailure
        // instead of being queued.
        if (isUpload == true) {
            if (callBack != null) {
                callBack.onFailure();
            }
        } else {
            // Setting the single-file callback and clearing the list callback selects single mode
            // for upload and handler.
            cloudCallBack = callBack;
            mMoreFileCallBack = null;
            isUpload = true;
            myThread = null;
            // Compression runs off the calling thread; MyThread posts case 2, which starts the
            // put.
            myThread = new MyThread(uploadFilePath); // 重新初始化线程
            myThread.start();
        }
    }

    //单个音频上传
    public void uploadAudio(String uploadFilePath, AliCloudCallBack callBack) {
        if (isUpload == true) {
            if (callBack != null) {
                callBack.onFailure();
            }
        } else {
            cloudCallBack = callBack;
            mMoreFileCallBack = null;
            isUpload = true;
            // Audio skips compression and goes straight to upload under the same pic/ prefix as
            // images.
            upload(uploadFilePath,"pic/",VOICE);
        }
    }


    //多张图片上传
    public void uploadListImage(List<String> list,AliCloudUploadMoreFileCallBack callBack){
        // A null or empty list completes at once with two empty lists and leaves isUpload
        // untouched.
        if (list == null || list.size() == 0) {
            if (callBack != null) {
                callBack.complete(new ArrayList<String>(),new ArrayList<String>());
            }
            return;
        }
        // While busy, every path in the list comes back as failed through complete, with no onFail
        // calls.
        if (isUpload == true) {
            if (callBack != null) {
                callBack.complete(new ArrayList<String>(),list);
            }
            return;
        } else {
            // The lists cleared here are the same objects passed to the previous complete call, so
            // a caller that kept them sees them emptied.
            isUpload = true;
            fileList.clear();
            urlList.clear();
            position = 0;
            errorList.clear();
            fileList.addAll(list);

            // A null callback is replaced by a no-op one, so case 3 can call complete without a
            // null check and upload still runs in list mode.
            if (callBack == null) {
                mMoreFileCallBack = new AliCloudUploadMoreFileCallBack() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void complete(List<String> SucceedList, List<String> ErrorList) {

                    }

                    @Override
                    public void onFail(String fileInfo) {

                    }
                };
            } else {
                mMoreFileCallBack = callBack;
            }
            // Clearing the single-file callback makes upload route results into the list queue.
            cloudCallBack = null;
            myThread = null;
            // Starts with the first file; case 3 starts each later file only after the previous
            // put finishes, so files go one at a time.
            myThread = new MyThread(fileList.get(position)); // 重新初始化线程
            myThread.start();
        }
    }

    /**
     * Compresses one image and posts its output path as case 2; a fresh instance is made per file
     * because a Thread can be started only once.
     */
    class MyThread extends Thread {
        String filePath = null;

        public MyThread(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // An empty result from a missing path, an undecodable image or a failed write is still
            // posted and passed to upload.
            String str = compressImage(filePath);
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = str;
            handler.sendMessage(msg);
        }
    }

    //图片压缩
    public String compressImage(String filePath) {
        //图片为空直接返回
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        bitmapFactoryOptions.inSampleSize = 2; // 按1/2采样读取
        bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565; // 使用RGB_565解码
        // Decode bounds is switched back off, so a full bitmap is read at half width and height,
        // e.g. a 4000x3000 photo decodes to 2000x1500 at 2 bytes per pixel.
        bitmapFactoryOptions.inJustDecodeBounds = false;
        Bitmap image = NBSBitmapFactoryInstrumentation.decodeFile(filePath, bitmapFactoryOptions);

        // decodeFile returns null for a file it cannot decode.
        if (image == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; this first encoding is kept if it is
        // already within the limit.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //每次压缩质量降低20
        int options = 90;
        //大于1MB时循环压缩
        while (baos.toByteArray().length / 1024 > 1024 && options > 0) {
            //清空 初始化 首先把baos的数据清理干净 不然后面的图片大小还依赖于上一次的 是循环不出来的
            baos.reset();
            // The loop runs while length/1024 exceeds 1024, i.e. from 1,049,600 bytes up, trying
            // JPEG qualities 90, 70, 50, 30 and 10; options then reaches -10 and the loop ends
            // even if the output is still larger.
            image.compress(Bitmap.CompressFormat.JPEG, options, baos); // baos 里面就有图片了
            options -= 20;
        }
        //存储到SD卡
        File file = new File(FileUtils.DEFAULT_IMAGE_PATH + "compress.png");
        // Each call rewrites the same file; in list mode the next compression starts only after
        // the previous put has completed.
        try (FileOutputStream fos2 = new FileOutputStream(file)) {
            baos.writeTo(fos2); // 把baos里的数据写进文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager, i.e.
     * the first getIntance caller.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Single-file failure: report it and free the manager.
                case 0:
                    if (cloudCallBack != null) cloudCallBack.onFailure();
                    isUpload = false;
                    break;
                // Single-file success, with the URL the put callback placed in the Bundle.
                case 1:
                    if (cloudCallBack != null) cloudCallBack.onSuccess(msg.getData().getString("url"));// 获取oss上传图片地址
                    isUpload = false;
                    break;
                // The compressed path from MyThread arrives here and the put is issued from this
                // thread.
                case 2:
                    isUpload = true;
                    upload((String) msg.obj, "pic/",IMAGE);
                    break;
                // One list file finished, successfully or not; with three files position goes 1,
                // 2, then 3 equals size, so complete fires once.
                case 3:
                    position++;
                    if (position < fileList.size()) {
                        myThread = null;
                        myThread = new MyThread(fileList.get(position));
                        myThread.start();
                    } else {
                        // Receives the shared urlList and errorList objects themselves, not
                        // copies.
                        mMoreFileCallBack.complete(urlList, errorList);
                        isUpload = false;
                    }
                    break;
            }
        }
    };

    /**
     * 获取版本名称
     */
    private String getVersionName() {
        // Reads the installed package's version name, used here only as part of the object key.
        PackageManager packageManager = App.getInstance().getBaseContext().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(App.getInstance().getBaseContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }
}
