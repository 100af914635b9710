/*
 * Maps a file path or URL to a MIME type by its extension, using a fixed table loaded once into a
 * static map when the class initializes.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileTypeUtils {

    private static final Map<String, String> MIME_MAP = new HashMap<>();

    static {
        // Each row pairs a lowercase extension with its type. Lookups lowercase the input, so keys
        // here must stay lowercase, and a repeated extension would keep its last row.
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"avi", "video/x-msvideo"}, {"mov", "video/quicktime"},
                {"mkv", "video/x-matroska"}, {"flv", "video/x-flv"}, {"wmv", "video/x-ms-wmv"}, {"ts", "video/mp2t"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"amr", "audio/amr"}, {"aac", "audio/aac"},
                {"pdf", "application/pdf"}, {"txt", "text/plain"},
        };
        for (String[] row : table) {
            MIME_MAP.put(row[0], row[1]);
        }
    }

    // 按文件路径或网址的扩展名（不区分大小写，忽略?和#之后的部分）取MIME类型，如"a/b.JPG"得"image/jpeg"；
    // 没有扩展名或扩展名未知时得"*/*"。
    public static String getMIMEType(String path) {
        // Query and fragment are cut first, so "v.mp4?t=1" still yields "video/mp4".
        String name = path;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        end = name.indexOf('#');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return "*/*";
        }
        // Locale.ROOT keeps lowercasing independent of the device language.
        String type = MIME_MAP.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
