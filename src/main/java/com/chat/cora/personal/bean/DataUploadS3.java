/*
 * Upload target data: a transfer url, an object key, a method and an upload URL.
 */
package com.chat.cora.personal.bean;

public class DataUploadS3 {
    /// 传输url
    public String url;
    /// 资源文件对象键(name)s3_path
    public String objectKey;
    /// 上传方式
    public String method;
    /// 上传url
    public String uploadURL;
}
