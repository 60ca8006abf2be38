/*
 * Parses one comma-separated line of an aggregate report into columns and checks it: each line
 * needs at least ten columns, and every non-header line must hold numeric-looking text from the
 * second column on. Accessors read fixed positions matching the default header: label, average,
 * median, 90% line and error rate.
 */
package leitor.jmeter.relatorio.agregado;

import leitor.jmeter.excecoes.RelatorioAgregadoComLinhaInvalidaException;
import leitor.jmeter.utilitarios.Utilitario;

public class Linha {
   private static final int QUANTIDADE_COLUNAS = 10;
   private static final String CABECALHO_DEFAULT = "sampler_label,aggregate_report_count,average,aggregate_report_median,aggregate_report_90%_line,aggregate_report_min,aggregate_report_max,aggregate_report_error%,aggregate_report_rate,aggregate_report_bandwidth";
            
    private String  linha;
    private String  []colunas;

    public Linha(String linha) throws RelatorioAgregadoComLinhaInvalidaException {
        // Dropping the stddev heading lets a header that includes that column still equal
        // CABECALHO_DEFAULT, so cabecalho() recognises it.
        this.linha =  linha.replace(",aggregate_report_stddev","");
        this.colunas =  this.linha.split(",");
        
        if (this.colunas.length < QUANTIDADE_COLUNAS) throw new RelatorioAgregadoComLinhaInvalidaException(String.format("A linha [%s] possui apenas %s colunas [esperava no mínimo %s]" , this.linha, this.colunas.length,QUANTIDADE_COLUNAS));
        
        validarTipoDadosColunas();
    }
    
    private void  validarTipoDadosColunas() {
        if (! cabecalho()) {
            // Column 0 is the free-text label, so checking starts at 1. An empty column passes the
            // regex and would only fail when later parsed.
            for (int i=1;i < this.colunas.length; i++) {
                if(! Utilitario.eNumerico(this.colunas[i])) throw new  NumberFormatException(String.format("O valor da coluna  [%s] não é um número que atenda a regex [0-9\\.]*" , this.colunas[i]));
            }
        }
    }
    
    public boolean cabecalho() {
        return Linha.CABECALHO_DEFAULT.equals(this.linha);
    }
    
    public Double media() {
        return Double.parseDouble(colunas[2]);
    }
    
    public Double mediana() {
        return Double.parseDouble(colunas[3]);
    }
    
    public Double percentil90() {
        return Double.parseDouble(colunas[4]);
    }
    
    public Double erros() {
        return Double.parseDouble(colunas[7]);
    }
    
    public String descricao() {
        return colunas[0];
    }
}
