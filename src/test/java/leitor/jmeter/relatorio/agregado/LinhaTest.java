/*
 * Tests the Linha parser on three comma-separated inputs: a line with too few fields, a line with
 * a malformed number, and the aggregate-report header row.
 */
package leitor.jmeter.relatorio.agregado;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import leitor.jmeter.excecoes.RelatorioAgregadoComLinhaInvalidaException;

public class LinhaTest {

    @Test
    public void regrasDaLinha() throws Exception {
        // Five fields are expected to be rejected as an invalid aggregate-report line.
        assertThrows(RelatorioAgregadoComLinhaInvalidaException.class, () -> new Linha("Login,10,900,850,1500"));
        // Ten fields get past the field check here, but 0.1% carries a percent sign, so number
        // parsing is expected to fail.
        assertThrows(NumberFormatException.class, () -> new Linha("Login,10,900,850,1500,100,2000,0.1%,2.0,5.0"));
        // The header's fields are not numeric, yet the row must parse without throwing and be
        // flagged by cabecalho.
        assertTrue(new Linha("sampler_label,aggregate_report_count,average,aggregate_report_median,aggregate_report_90%_line,aggregate_report_min,aggregate_report_max,aggregate_report_error%,aggregate_report_rate,aggregate_report_bandwidth,aggregate_report_stddev").cabecalho());
    }
}
