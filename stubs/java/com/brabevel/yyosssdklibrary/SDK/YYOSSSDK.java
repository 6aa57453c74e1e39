/*
 * Stand-in for the maker's object-store SDK (not served by any registry). It asks the object
 * store named by the system property yyoss.endpoint (this machine, http://127.0.0.1:8765, unless
 * set) for a folder's file list, one name a line: stubs/objectstore/server.py serves one.
 */
package com.brabevel.yyosssdklibrary.SDK;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YYOSSSDK {

    public enum FileEnum {File}

    public interface OnOssSearchListener {
        void result(boolean isSuccess, String error, List<FileBean> list);
    }

    public static class FileBean {
        private final String fileName;
        private final String url;

        FileBean(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }

    private static final YYOSSSDK instance = new YYOSSSDK();

    public static YYOSSSDK getInstance() {
        return instance;
    }

    /**
     * Reports, from a background thread, the files in folder whose names contain name.
     */
    public void searchList(final FileEnum folder, final String name, final OnOssSearchListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String base = System.getProperty("yyoss.endpoint", "http://127.0.0.1:8765") + "/" + folder.name() + "/";
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base).build()).execute()) {
                    if (!response.isSuccessful()) {
                        listener.result(false, "HTTP " + response.code(), null);
                        return;
                    }
                    List<FileBean> list = new ArrayList<>();
                    for (String fileName : response.body().string().split("\n")) {
                        if (!fileName.isEmpty() && fileName.contains(name)) {
                            list.add(new FileBean(fileName, base + fileName));
                        }
                    }
                    listener.result(true, null, list);
                } catch (Exception e) {
                    listener.result(false, e.toString(), null);
                }
            }
        }).start();
    }
}
