/*
 * Checks that Configuracoes can be built from a file holding a non-numeric limite-media, and that
 * the two limit accessors then fail with different exception types.
 */
package leitor.jmeter.configuracoes;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfiguracoesTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void chavesInvalidas() throws Exception {
        File arquivo = pasta.newFile();
        Files.writeString(arquivo.toPath(), "limite-media=rapido\n");
        Configuracoes configuracoes = new Configuracoes(arquivo.getPath());
        // Construction succeeded above, so the value rapido is only rejected when limiteMedia is
        // called.
        assertThrows(NumberFormatException.class, configuracoes::limiteMedia);
        assertThrows(UnsupportedOperationException.class, configuracoes::limiteErros);
    }
}
