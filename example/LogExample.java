/*
 * Writes each command-line argument at four levels, info and debug under a class-named logger and
 * warn and error under "orders".
 */
package com.ai.ipu.example;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.common.log.Log4j2Logger;

/**
 * 示例：把命令行上的每条消息按四个级别写出
 */
public class LogExample {
    public static void main(String[] args) {
        ILogger byClass = new Log4j2Logger(LogExample.class);
        ILogger byName = new Log4j2Logger("orders");
        for (String message : args) {
            byClass.info(message);
            byClass.debug(message);
            byName.warn(message);
            byName.error(message);
        }
        // Runs after the loop, so this exception is logged even with no arguments.
        byName.error("failed", new IllegalStateException("example"));
    }
}
