/*
 * Sends a multipart/form-data POST built from one map. The "url" entry gives the address, File
 * values are streamed as file parts, and every other non-null value becomes a text field. The
 * whole body is written first. The reply is then read in full only when the status is 200 and
 * returned as UTF-8 text. Any exception, such as a bad address or an unreadable file, is logged
 * and gives null, and the connection is disconnected in finally.
 */
package com.norlemex.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 带文件的表单提交 (HttpURLConnection, multipart/form-data)
 */
public class Connection {

    /**
     * 提交表单: params 的 "url" 为地址, File 值作为文件上传, 其余值作为表单字段。
     * 返回服务器的回复, 失败时为 null。须在后台线程调用。
     */
    public static String postHttpJson(Map<String, Object> params) {
        // A random UUID is used as the part boundary because it is unlikely to occur inside field
        // text or file bytes, and the server splits the parts on it.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = null;
        try {
            Log.i("estore", "POST地址:" + params.get("url") + "参数：" + params.toString());
            connection = (HttpURLConnection) new URL(String.valueOf(params.get("url"))).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // "url" is the address, not a field. Null values are skipped, because
                // String.valueOf would otherwise send them as the text "null".
                if ("url".equals(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                // Each part opens with "--" plus the boundary on its own line, then its headers,
                // then a blank line before the content.
                out.writeBytes("--" + boundary + "\r\n");
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    // Header text is encoded as UTF-8 bytes so that non-ASCII field or file names
                    // survive; writeBytes keeps only the low byte of each char.
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + file.getName() + "\"\r\n").getBytes("UTF-8"));
                    out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        // Copies the file in 8 KB chunks; read returns -1 at end of file, which
                        // ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                } else {
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
                }
                // The CRLF ends this part's content so the next boundary starts on a fresh line.
                out.writeBytes("\r\n");
            }
            // The closing boundary carries a trailing "--" to mark the end of the body. The stream
            // is closed before getResponseCode, so the request is complete when the status is
            // read.
            out.writeBytes("--" + boundary + "--\r\n");
            out.flush();
            out.close();

            // Any code other than 200, including other 2xx codes, counts as failure and yields
            // null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                result.write(buffer, 0, n);
            }
            in.close();
            Log.i("estore", "POST结果:" + result.toString("UTF-8"));
            return result.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
