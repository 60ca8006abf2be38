/*
 * Runs Processar.main end to end on temporary aggregate-report CSV files and a limits file, and
 * captures what it prints to System.out. The assertions check the deploy verdict, one foi ruim
 * message for each metric over its limit, and the failure when no arguments are given.
 */
package leitor.jmeter.validacao.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessarTest {
    /**
     * Eleven-column aggregate-report header placed at the start of each generated report.
     */
    private static final String CABECALHO = "sampler_label,aggregate_report_count,average,aggregate_report_median,aggregate_report_90%_line,aggregate_report_min,aggregate_report_max,aggregate_report_error%,aggregate_report_rate,aggregate_report_bandwidth,aggregate_report_stddev\n";

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private String arquivo(String conteudo) throws Exception {
        File arquivo = pasta.newFile();
        Files.writeString(arquivo.toPath(), conteudo);
        return arquivo.getPath();
    }

    /**
     * Redirects System.out to a buffer while main runs and restores it in finally, so an exception
     * cannot leave later tests writing into the buffer.
     */
    private String executar(String... args) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(saida, true));
        try {
            Processar.main(args);
        }
        finally {
            System.setOut(original);
        }
        return saida.toString();
    }

    @Test
    public void validaODeployContraOsLimitesInformados() throws Exception {
        String limites = arquivo("limite-media=500\nlimite-mediana=400\nlimite-percentil90=800\nlimite-erro=0.02\n");

        // Login is over all four limits (900 > 500, 850 > 400, 1500 > 800, 0.1 > 0.02), while Home
        // stays under each one, so exactly four messages, all for Login, are expected.
        String ruim = executar(arquivo(CABECALHO + "Login,10,900,850,1500,100,2000,0.1,2.0,5.0,30.0\nHome,10,100,90,200,50,300,0.0,2.0,5.0,10.0\n"), limites);
        assertTrue(ruim.contains("invalida o deploy: SIM"));
        assertTrue(ruim.contains("[Login] foi ruim [Media = 900 | Limite = 500]"));
        assertTrue(ruim.contains("[Login] foi ruim [Mediana = 850 | Limite = 400]"));
        assertTrue(ruim.contains("[Login] foi ruim [Percentil 90 = 1500 | Limite = 800]"));
        assertTrue(ruim.contains("[Login] foi ruim [Erros = 0.1 | Limite = 0.02]"));
        // A split limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of occurrences even if the output ends with the phrase.
        assertEquals(4, ruim.split("foi ruim", -1).length - 1);

        String bom = executar(arquivo(CABECALHO + "Home,10,100,90,200,50,300,0.0,2.0,5.0,10.0\n"), limites);
        assertTrue(bom.contains("invalida o deploy: NAO"));
        assertFalse(bom.contains("RESULTADOS ACIMA DOS LIMITES"));
    }

    @Test
    public void usaOLimitesConfDoDiretorioDeTrabalhoQuandoSoHaORelatorio() throws Exception {
        // Only the report path is passed, with no limits argument; a row that stays under the
        // sample limits is still expected to pass.
        String saida = executar(arquivo(CABECALHO + "Home,10,100,90,200,50,300,0.0,2.0,5.0,10.0\n"));
        assertTrue(saida.contains("invalida o deploy: NAO"));
    }

    @Test
    public void semParametrosFalha() {
        try {
            Processar.main(new String[0]);
            fail();
        }
        catch (Exception ex) {
            // Only the start of the message is checked, so any exception type with that message is
            // accepted.
            assertTrue(ex.getMessage().startsWith("Sao necessarios os parametros"));
        }
    }
}
