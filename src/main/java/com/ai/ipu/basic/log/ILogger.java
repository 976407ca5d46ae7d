/*
 * Declares a logger with four levels, info, debug, warn and error, each in a message-only form and
 * a form that also writes a throwable's stack trace.
 */
package com.ai.ipu.basic.log;

public interface ILogger {
    /** 输出级别为info的信息 */
    void info(String message);

    /** 输出级别为info的信息及异常堆栈 */
    void info(String message, Throwable tr);

    /** 输出级别为debug的信息 */
    void debug(String message);

    /** 输出级别为debug的信息及异常堆栈 */
    void debug(String message, Throwable tr);

    /** 输出级别为warn的信息 */
    void warn(String message);

    /** 输出级别为warn的信息及异常堆栈 */
    void warn(String message, Throwable tr);

    /** 输出级别为error的信息 */
    void error(String message);

    /** 输出级别为error的信息及异常堆栈 */
    void error(String message, Throwable tr);
}
