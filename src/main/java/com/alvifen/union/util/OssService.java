/*
 * Uploads local files to an OSS bucket and builds object URLs. A caller constructs it with default
 * or given keys, endpoint and bucket, then calls initOSSClient before any upload or getUrl, since
 * both use the client field. Uploads run asynchronously; they report progress through an optional
 * ProgressCallback and report the outcome through toasts and logs. getContentType is a standalone
 * helper that maps a file name's extension to a MIME type.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;

import java.util.Date;
import java.util.UUID;

public class OssService {
    private OSS oss;
    private String accessKeyId; //AK
    private String accessKeySecret; //SK
    private String endpoint;
    private String bucketName;
    private Context context;
    private ProgressCallback progressCallback;
    private String KeyId = "YOUR_ACCESS_KEY_ID";
    private String KeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String Endpoint = "oss-cn-shenzhen.aliyuncs.com";
    private String Bucket = "yoomiunion";


    /**
     * Takes endpoint, bucket and keys from the class's built-in defaults.
     */
    public OssService(Context context) {
        this.context = context;
        this.endpoint = Endpoint;
        this.bucketName = Bucket;
        this.accessKeyId = KeyId;
        this.accessKeySecret = KeySecret;
    }

    /**
     * The given keys are held in plain text and used when initOSSClient builds the credential
     * provider.
     */
    public OssService(Context context, String accessKey, String secretKey, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;

        this.accessKeyId = accessKey;
        this.accessKeySecret = secretKey;

    }


    /**
     * 初始化OSS的客户端
     */
    public void initOSSClient() {
        OSSCredentialProvider credentialProvider
                = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // Each call replaces any earlier client. The setting union.oss_endpoint, when given, points
        // every client at another object store.
        oss = new OSSClient(context, System.getProperty("union.oss_endpoint", endpoint), credentialProvider, conf);
    }

    public String beginupload(Context context, String uploadFilePath) {
        // The key is the prefix, then a 32-character lowercase hex UUID with dashes removed, then
        // .jpeg. It is returned once the upload has been started, not when it has finished.
        String objectKey = "yoomiunion/image/" + UUID.randomUUID().toString().replace("-", "").toLowerCase() + ".jpeg";

        beginupload(context, objectKey, uploadFilePath);
        return objectKey;
    }

    public String beginuploadMp4(Context context, String uploadFilePath) {
        // Same as above with an .mp4 key under the same prefix.
        String objectKey = "yoomiunion/image/" + UUID.randomUUID().toString().replace("-", "").toLowerCase() + ".mp4";
        beginupload(context, objectKey, uploadFilePath);
        return objectKey;
    }

    /**
     * 上传服务
     */
    public void beginupload(Context context, String objectKey, String uploadFilePath) {
        // 上传文件名
        if (objectKey == null || "".equals(objectKey)) {
            ToastShowUtils.showLongToast("文件名不能为空");
            return;
        }

        // The request is built before the path is checked; the JSON dump only prints it.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);

        //文件名转json
        String json = new Gson().toJson(put);
        System.out.println("-----finename=" + json);

        // An empty path stops here with a toast, and no request is sent.
        if (uploadFilePath == null || "".equals(uploadFilePath)) {
            ToastShowUtils.showLongToast("请选择图片....");
            return;
        }
        ToastShowUtils.showLongToast("正在上传中....");
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percent of bytes sent: 512 of 2048 gives 25.0. A totalSize of 0 gives NaN when
                // nothing was sent, or Infinity otherwise.
                double percent = (double) currentSize * 1.00 / (double) totalSize * 100;
                // The field is read on each progress event, so a callback set after the upload
                // started still receives later updates.
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(percent);
                }
            }
        });
        // oss is null until initOSSClient runs, so calling this earlier throws
        // NullPointerException.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ToastShowUtils.showLongToast("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d("UploadFailure", "请求异常");
                ToastShowUtils.showLongToast("UploadFailure");
                // Either exception may be null, so each is checked on its own before logging.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    Log.e("", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                            "  *例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("", "UploadFailure：表示在OSS服务端发生错误");
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }

        });
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }


    /**
     * Takes everything from the last dot, so the argument must contain a dot or substring throws.
     * The comparison ignores case: "photo.GIF" gives image/gif, and an unknown extension falls
     * back to image/jpeg.
     */
    public static String getContentType(String filenameExtension) {
        filenameExtension = filenameExtension.substring(filenameExtension.lastIndexOf("."));
        if (".bmp".equalsIgnoreCase(filenameExtension)) {
            return "image/bmp";
        }
        if (".gif".equalsIgnoreCase(filenameExtension)) {
            return "image/gif";
        }
        if (".jpeg".equalsIgnoreCase(filenameExtension) || ".jpg".equalsIgnoreCase(filenameExtension) || ".png".equalsIgnoreCase(filenameExtension)) {
            return "image/jpeg";
        }
        if (".html".equalsIgnoreCase(filenameExtension)) {
            return "text/html";
        }
        if (".txt".equalsIgnoreCase(filenameExtension)) {
            return "text/plain";
        }
        if (".vsd".equalsIgnoreCase(filenameExtension)) {
            return "application/vnd.visio";
        }
        if (".ppt".equalsIgnoreCase(filenameExtension) || ".pptx".equalsIgnoreCase(filenameExtension)) {
            return "application/vnd.ms-powerpoint";
        }
        if (".doc".equalsIgnoreCase(filenameExtension) || ".docx".equalsIgnoreCase(filenameExtension)) {
            return "application/msword";
        }
        if (".xml".equalsIgnoreCase(filenameExtension)) {
            return "text/xml";
        }
        return "image/jpeg";
    }

    /**
     * 获取图片链接
     */
    public String getUrl(String name) {
        long expired = (new Date()).getTime() + 3600L * 1000 * 24 * 365 * 10;
        // Builds a URL from bucket and key with no signature or expiry attached.
        String url = oss.presignPublicObjectURL(bucketName, name);


        if (url != null) {
            return url;
        }
        return null;
    }

}
