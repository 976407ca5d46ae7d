package com.ai.ipu.basic.string;

public class StringUtil {
    /**
     * 判断字符串是否为空，null 与空串都算空
     *
     * @param value
     * @return
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
