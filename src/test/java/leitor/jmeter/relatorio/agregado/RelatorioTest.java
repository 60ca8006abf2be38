/*
 * Tests how Relatorio is built from a file path and what its existe check reports. Null or blank
 * paths should raise IllegalArgumentException, and a path to a missing file should raise
 * FileNotFoundException.
 */
package leitor.jmeter.relatorio.agregado;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RelatorioTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void caminhoDoRelatorio() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> new Relatorio(null));
        assertThrows(IllegalArgumentException.class, () -> new Relatorio("  "));
        // The path is placed under the temporary root, but the file is never created, so it cannot
        // exist.
        assertThrows(FileNotFoundException.class, () -> new Relatorio(new File(pasta.getRoot(), "nao-existe.csv").getPath()));
    }

    @Test
    public void existeSegueOArquivo() throws Exception {
        File arquivo = pasta.newFile();
        Files.writeString(arquivo.toPath(), "Home,10,100,90,200,50,300,0.0,2.0,5.0\n");
        Relatorio relatorio = new Relatorio(arquivo.getPath());
        assertTrue(relatorio.existe());
        // Deleting the file after construction shows that existe checks the file each time it is
        // called, instead of keeping the result from construction.
        Files.delete(arquivo.toPath());
        assertFalse(relatorio.existe());
    }
}
