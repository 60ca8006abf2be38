/*
 * Validates a report path and reads the whole file into Linha objects during construction, so a
 * built Relatorio already holds every line. Checks run in order: null path, blank path, missing
 * file, then each line; the first failure aborts construction with its exception. The list is
 * created lazily by linhas(), which both the loader and callers use.
 */
package leitor.jmeter.relatorio.agregado;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import leitor.jmeter.excecoes.RelatorioAgregadoComLinhaInvalidaException;
import leitor.jmeter.utilitarios.Utilitario;

public class Relatorio {
    private String  diretorioArquivo;
    private List<Linha> linhasRelatorio;
    
    public Relatorio(String diretorioArquivo) throws IOException, RelatorioAgregadoComLinhaInvalidaException {
        validarArquivoRelatorio(diretorioArquivo);
        this.diretorioArquivo = diretorioArquivo.trim();
    }
    
    public boolean existe() {
        return Utilitario.existe(this.diretorioArquivo);
    }
    
    private void validarArquivoRelatorio(String  diretorioArquivo) throws IOException, RelatorioAgregadoComLinhaInvalidaException {
        
        if (diretorioArquivo == null) throw new  IllegalArgumentException("O diretório do arquivo não pode ser NULO (null)");
        if ("".equals(diretorioArquivo.trim())) throw new  IllegalArgumentException("O diretório do arquivo não pode ser VAZIO (\"\")");
        // Existence is tested on the trimmed path, so surrounding spaces such as " relatorio.csv "
        // still pass.
        if (!Utilitario.existe(diretorioArquivo.trim())) throw new FileNotFoundException(String.format("O arquivo [%s] não existe",diretorioArquivo));
        
        validarLinhasArquivoRelatorio(diretorioArquivo);
    }
  /*
    * Método responsável por realizar  as validações em cada linha do arquivo e carregar as linhas
    */   
    private void validarLinhasArquivoRelatorio(String  diretorioArquivo) throws IOException, RelatorioAgregadoComLinhaInvalidaException{
       File arquivo =   new File(diretorioArquivo);
       FileReader fr = new FileReader(arquivo);
       BufferedReader br = new BufferedReader(fr);
       String linha = null;
       
        while ((linha = br.readLine()) != null) {
             // A line with too few columns or a non-numeric value stops reading at once, and the
             // lines already added are lost with the unfinished object.
             linhas().add(new Linha(linha));
        }
    }
    
    public List<Linha> linhas() {
        if (linhasRelatorio == null) {
            linhasRelatorio = new ArrayList<Linha>();
        }
        return linhasRelatorio;
    }
    
  
}
