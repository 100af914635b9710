package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a multipart form upload from local file paths. getRequestMap returns null, so the body
 * must come from getUploadImg.
 */
public class UploadImgs_PostCmd extends BaseCmd {

    private List<String> paths;

    public UploadImgs_PostCmd(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public Map getRequestMap() {
        return null;
    }

    /**
     * Each path becomes one part named "formFiles" that carries the file's own name, so two paths
     * give two parts under the same field. OkHttp reads each file's bytes when the body is
     * written, not here. With an empty list, OkHttp's build() throws IllegalStateException because
     * a multipart body needs at least one part.
     */
    public MultipartBody getUploadImg() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File file = new File(path);
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            builder.addFormDataPart("formFiles", file.getName(), mFile);
        }
        return builder.build();
    }
}
