/*
 * Tests Log4j2Logger by sending root-logger output to a string before each test and comparing the
 * captured text, expecting lines of level, runtime name, logger name and message joined by "@".
 */
package com.ai.ipu.common.log;

import static org.junit.Assert.assertEquals;

import com.ai.ipu.basic.log.ILogger;

import java.io.StringWriter;
import java.lang.management.ManagementFactory;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.Before;
import org.junit.Test;

public class Log4j2LoggerTest {
    /**
     * logged() replaces this runtime name with "pid" so expected text does not change between
     * runs.
     */
    private static final String PID = ManagementFactory.getRuntimeMXBean().getName();
    private final StringWriter out = new StringWriter();

    @Before
    public void captureRootOutput() {
        // Prints level and message, then at most two lines of any throwable: its summary and one
        // frame.
        WriterAppender appender = WriterAppender.newBuilder().setName("test").setTarget(out)
                .setLayout(PatternLayout.newBuilder().withPattern("%level %msg%n%ex{2}").build()).build();
        appender.start();
        LoggerContext context = LoggerContext.getContext(false);
        // Removes the appender a previous test attached under this name, so only this test's
        // writer receives events.
        context.getConfiguration().getRootLogger().removeAppender("test");
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();
    }

    private String logged() {
        return out.toString().replace(PID + "@", "pid@");
    }

    @Test
    public void everyLevelWritesProcessLoggerAndMessage() throws InterruptedException {
        ILogger byClass = new Log4j2Logger(Log4j2LoggerTest.class);
        ILogger byName = new Log4j2Logger("orders");
        byClass.info("a");
        byClass.debug("b");
        // Logging from another thread gives the same prefix; join makes "c" precede "d".
        Thread other = new Thread(() -> byName.warn("c"));
        other.start();
        other.join();
        byName.error("d");
        String head = "pid@" + getClass().getName();
        assertEquals("INFO " + head + "@a\nDEBUG " + head + "@b\nWARN pid@orders@c\nERROR pid@orders@d\n", logged());
    }

    @Test
    public void throwableFormsWriteStackTrace() {
        ILogger log = new Log4j2Logger("orders");
        Error tr = new Error("x");
        log.info("a", tr);
        log.debug("b", tr);
        log.warn("c", tr);
        log.error("d", tr);
        // The leading newline ends the message line; replaceAll below reduces the single frame to
        // "at".
        String trace = "\njava.lang.Error: x\nat\n";
        assertEquals("INFO pid@orders@a" + trace + "DEBUG pid@orders@b" + trace + "WARN pid@orders@c" + trace
                + "ERROR pid@orders@d" + trace, logged().replaceAll("\tat .*\n", "at\n"));
    }

    @Test
    public void levelThatIsOffWritesNothing() {
        // A WARN threshold drops info and debug but keeps warn.
        Configurator.setLevel("quiet", Level.WARN);
        ILogger log = new Log4j2Logger("quiet");
        log.info("a");
        log.debug("b");
        log.warn("c");
        // OFF then suppresses even error.
        Configurator.setLevel("quiet", Level.OFF);
        log.error("d");
        assertEquals("WARN pid@quiet@c\n", logged());
    }
}
