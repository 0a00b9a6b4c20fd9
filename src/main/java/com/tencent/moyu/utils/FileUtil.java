/*
 * Reads text as UTF-8 from a file or from any input stream, line by line, and returns it as one
 * string. The file variant checks the path first and hands off to the stream variant, which closes
 * the stream it was given.
 */
package com.tencent.moyu.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {


    /**
     * 读取本地文本文件信息
     *
     * @param file 文件
     */
    static public String readTxtFile(File file) {
        // A directory or a missing path gives null, while an error during reading gives whatever
        // the stream variant has collected.
        if (file.isDirectory() || !file.exists()) {
            return null;
        }
        String result = null;
        try {
            result = readTxtInputStream(new FileInputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    static public String readTxtInputStream(InputStream inputStream) {
        StringBuilder fileContent = new StringBuilder();

        try {
            InputStreamReader isReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(isReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets "\n" appended, including the last, so "a\r\nb" comes back as
                // "a\nb\n".
                fileContent.append(line).append("\n");
            }
        } catch (Exception e) {
            // A read failure returns the lines gathered so far, not null.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileContent.toString();
    }

}
