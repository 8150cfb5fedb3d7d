/*
 * Runs each plugin through the wizard on the sample application and checks both its log line and
 * the spec it writes. A handler on the shared plugin logger records each message together with the
 * state of Back, Next and Exit at that moment, so a test can see that the buttons were locked
 * during the run. Before each test the wizard is rewound, the application reopened and WinCC OA
 * chosen, which leaves it on the WinCC OA panel. The specs are read from the specs folder of the
 * shared copy.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.WizardDriver.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.userreport.UABLogger;

class ReverseEngineeringTest {

    @TempDir
    static Path application;

    /** Each run's log line, with Back, Next and Exit as they stood while it ran. */
    private static final BlockingQueue<String> RUNS = new LinkedBlockingQueue<>();

    @BeforeAll
    static void startWizard() throws Exception {
        start();
        copySample(application);
        // The buttons are looked up once, before any run, and the handler reads their state when a
        // message is logged.
        JButton back = button("< Back");
        JButton next = button("Next >");
        JButton exit = button("Exit");
        UABLogger.getLogger("UABLogger").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Exit's text is trimmed; during a run the tests expect it to read Cancel.
                RUNS.add(record.getMessage() + " | " + back.isEnabled() + " " + next.isEnabled() + " " + exit.getText().trim());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @BeforeEach
    void openTheApplication() throws Exception {
        rewind();
        open(application);
        click(button("Next >"));
        click(radio("WinCC OA"));
        click(button("Next >"));
    }

    /** Presses Next, waits for the run to end and returns its log line. */
    private static String generate() throws Exception {
        click(button("Next >"));
        // Waits up to twenty seconds for the run's log line; null means no line came.
        String run = RUNS.poll(20, TimeUnit.SECONDS);
        // Then waits for Next to turn back on, so the run has ended before the test goes on.
        find(JButton.class, next -> "Next >".equals(next.getText()) && next.isEnabled());
        // This waits until a button reading Exit shows again, because during the run it read
        // Cancel.
        button("Exit");
        return run;
    }

    private static List<String> spec(String name) throws Exception {
        return Files.readAllLines(application.resolve("specs").resolve(name));
    }

    @Test
    void winccoaWritesTheExportsDatapointsFromTheEditedPath() throws Exception {
        Path spec = application.resolve("specs").resolve("WinCCOASpec.txt");
        // Deleted first, so the run with a missing input can be shown to write nothing.
        Files.deleteIfExists(spec);
        type(field("WinCC OA export"), "winccoa/Missing.dpl");
        // The relative field is resolved against the application folder. While the run logs, Back
        // and Next are both off and Exit reads Cancel.
        assertEquals("WinCCOAQpsReverseEngineering: the input file " + application.resolve("winccoa/Missing.dpl")
                + " is missing, no spec is written | false false Cancel", generate());
        assertFalse(Files.exists(spec));

        type(field("WinCC OA export"), "winccoa/QpsExport.dpl");
        // Four datapoints, written sorted by name.
        assertEquals("WinCCOAQpsReverseEngineering wrote 4 devices to " + spec + " | false false Cancel", generate());
        assertEquals(List.of("Name;Type", "RB.A12.DQAMC.A14R1;QPS_DQAMC", "RB.A12.DQAMC.B15R1;QPS_DQAMC",
                "RB.A12.DQAMC.C16R1;QPS_DQAMC", "RQD.A12.DQAMG.1;QPS_DQAMG"), spec("WinCCOASpec.txt"));
    }

    @Test
    void fesaWritesEachDeviceInstanceOfItsClass() throws Exception {
        click(button("FESA"));
        // In the FESA spec RQD is typed QPS_DQAMGS, unlike QPS_DQAMG in WinCC OA.
        assertTrue(generate().startsWith("FesaQpsReverseEngineering wrote 4 devices"));
        assertEquals(List.of("Name;Type", "RB.A12.DQAMC.A14R1;QPS_DQAMC", "RB.A12.DQAMC.B15R1;QPS_DQAMC",
                "RQD.A12.DQAMG.1;QPS_DQAMGS", "RQF.A12.DQAMG.2;QPS_DQAMGS"), spec("FesaSpec.txt"));
    }

    @Test
    void mergeAndCompareGivesEachDevicesStatus() throws Exception {
        // The merge reads both specs, so WinCC OA and then FESA are generated first.
        generate();
        click(button("FESA"));
        generate();
        click(button("Merge & Compare"));
        // There are five names: the two four-device specs share three. RQD differs in type, C16R1
        // is only in WinCC OA and RQF is only in FESA.
        assertTrue(generate().startsWith("QpsReverseEngineeringMerger wrote 5 devices"));
        assertEquals(List.of("Name;Type;Status", "RB.A12.DQAMC.A14R1;QPS_DQAMC;In both", "RB.A12.DQAMC.B15R1;QPS_DQAMC;In both",
                "RB.A12.DQAMC.C16R1;QPS_DQAMC;WinCC OA only", "RQD.A12.DQAMG.1;QPS_DQAMG/QPS_DQAMGS;Typed differently",
                "RQF.A12.DQAMG.2;QPS_DQAMGS;FESA only"), spec("MergedSpec.txt"));
    }
}
