/*
 * Entry point that reads the report path and an optional limits path from the arguments, builds
 * the report and configuration, validates, and prints the analysis. Any failure propagates out of
 * main as an exception.
 */
package leitor.jmeter.validacao.deploy;

import leitor.jmeter.configuracoes.Configuracoes;
import leitor.jmeter.relatorio.agregado.Relatorio;
import leitor.jmeter.relatorio.agregado.ValidacaoResultado;

public class Processar {
    public static void main(String[] args) throws Exception {
        String diretorioArquivoConfiguracoes= "limites.conf";
        String diretorioArquivoRelatorio="";
        
        if(args != null && args.length >= 1) {
            diretorioArquivoRelatorio = args[0];
            // The second argument is used only when exactly two are given and it is non-empty.
            // Otherwise limites.conf is looked up relative to the working directory.
            if(args.length == 2 && args[1] != null && !args[1].equals("")) {
              diretorioArquivoConfiguracoes = args[1];
            }
        }
        else {
          throw new Exception("Sao necessarios os parametros \n 1 - DiretorioArquivoRelatorio\n 2 - DiretorioArquivoConfiguracoes"); 
        }
        
        //Processar 
        Relatorio relatorio = new Relatorio(diretorioArquivoRelatorio);
        Configuracoes configuracoes = new Configuracoes(diretorioArquivoConfiguracoes);
        
        ValidacaoResultado validacao = new ValidacaoResultado(relatorio, configuracoes);
        validacao.processar();
        validacao.exibirAnalise();
    }


    
}
