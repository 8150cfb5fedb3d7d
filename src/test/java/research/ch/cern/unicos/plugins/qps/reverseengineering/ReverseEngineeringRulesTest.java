/*
 * Runs the WinCC OA and FESA plugins directly on small inputs and checks the spec each writes.
 * Each run writes the input and an application file into a temporary folder, loads that file into
 * the shared technical parameters, then reverse engineers. The input and spec names are relative,
 * and the test reads the spec back from this folder.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.qps.reverseengineering.fesa.FesaQpsReverseEngineering;
import research.ch.cern.unicos.plugins.qps.reverseengineering.winccoa.WinCCOAQpsReverseEngineering;

class ReverseEngineeringRulesTest {

    @TempDir
    Path application;

    private List<String> reverseEngineer(AQpsReverseEngineeringPlugin plugin, String input) throws Exception {
        Files.writeString(application.resolve("input"), input);
        // The element must be named by the plugin id, since the plugin reads its parameters as
        // id:InputFile and id:OutputFile.
        Path file = Files.writeString(application.resolve("UnicosApplication.xml"), "<UnicosApplication><" + plugin.getId()
                + "><InputFile>input</InputFile><OutputFile>spec</OutputFile></" + plugin.getId() + "></UnicosApplication>");
        CoreManager.getITechnicalParameters().applyConfig(new FileSystemResource(file));
        plugin.reverseEngineer();
        return Files.readAllLines(application.resolve("spec"));
    }

    @Test
    void theDatapointSectionEndsAtTheNextHashLine() throws Exception {
        // The header row under the section line is skipped. B comes before A in the input, but the
        // spec is sorted by name. C is left out because the # DpValue line ends the section.
        assertEquals(List.of("Name;Type", "A;T1", "B;T2"), reverseEngineer(WinCCOAQpsReverseEngineering.getPluginManager(),
                "# Datapoint/DpId\nDpName\tTypeName\tID\nB\tT2\t2\nA\tT1\t1\n# DpValue\nC\tT3\t3\n"));
    }

    @Test
    void aDeviceInstanceBelongsToTheClassAroundIt() throws Exception {
        // D1 is reached through the devices element up to class K1, and D2 sits directly under K2.
        // Loose has no class above it, so the climb runs out of elements and the device is
        // dropped.
        assertEquals(List.of("Name;Type", "D1;K1", "D2;K2"), reverseEngineer(FesaQpsReverseEngineering.getPluginManager(),
                "<configuration><class name='K1'><devices><device-instance name='D1'/></devices></class>"
                        + "<class name='K2'><device-instance name='D2'/></class><device-instance name='Loose'/></configuration>"));
    }
}
