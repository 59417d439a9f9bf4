/*
 * Runs the stub entry point as a dedicated server and checks that its printed output never reports
 * bound_success, because binding on shift-use depends on the client-side handler.
 */
package com.zalmevik.accesspad;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** In a JVM of its own: the start, on a dedicated server. */
class DedicatedServerTest {

    @Test
    void shiftUseBindsNothingWithoutTheClientHandler() throws ReflectiveOperationException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        Main.main(new String[] {"DEDICATED_SERVER"});
        System.setOut(stdout);
        assertFalse(out.toString().contains("bound_success"), out.toString());
    }
}
