/*
 * Compares each data line of a report against the configured limits, collects one message per
 * limit exceeded, and then prints a verdict. processar must run before exibirAnalise, since the
 * verdict only checks whether any message was collected; running processar twice appends each
 * message again. Limits are re-read from Configuracoes on each comparison.
 */
package leitor.jmeter.relatorio.agregado;

import java.text.DecimalFormat;

import leitor.jmeter.configuracoes.Configuracoes;

public class ValidacaoResultado {
    private StringBuilder resultadosRuins;
    private Relatorio relatorio;
    private Configuracoes configuracoes;

    public ValidacaoResultado(Relatorio relatorio, Configuracoes configuracoes) {
        this.relatorio = relatorio; 
        this.configuracoes = configuracoes;
        resultadosRuins =  new StringBuilder();
    }
    
    public void processar() {
        for (Linha linha:this.relatorio.linhas()) {
            if (! linha.cabecalho()) {
                // Pattern 0 rounds to a whole number, so an average of 1234.6 prints as 1235. The
                // error rate below is printed unformatted, keeping fractions such as 0.05.
                DecimalFormat decimal = new DecimalFormat("0");
                
                // Comparisons are strict, so a value equal to its limit is accepted. For example,
                // an average of 1500 with limite-media 1000 appends [Media = 1500 | Limite =
                // 1000].
                if (linha.media() > this.configuracoes.limiteMedia()) {
                    String mensagem = "Resultado da requisicao [%s] foi ruim [Media = %s | Limite = %s]\n";
                    resultadosRuins.append(String.format(mensagem,linha.descricao(),decimal.format(linha.media()),decimal.format(this.configuracoes.limiteMedia()) ));
                }
                
                if (linha.mediana() > this.configuracoes.limiteMediana()) {
                    String mensagem = "Resultado da requisicao [%s] foi ruim [Mediana = %s | Limite = %s]\n";
                    resultadosRuins.append(String.format(mensagem,linha.descricao(),decimal.format(linha.mediana()),decimal.format(this.configuracoes.limiteMediana()) ));
                }
                
                if (linha.percentil90() > this.configuracoes.limitePercentil90()) {
                    String mensagem = "Resultado da requisicao [%s] foi ruim [Percentil 90 = %s | Limite = %s]\n";
                    resultadosRuins.append(String.format(mensagem,linha.descricao(),decimal.format(linha.percentil90()),decimal.format(this.configuracoes.limitePercentil90()) ));
                }
                
                if (linha.erros() > this.configuracoes.limiteErros()) {
                    String mensagem = "Resultado da requisicao [%s] foi ruim [Erros = %s | Limite = %s]\n";
                    resultadosRuins.append(String.format(mensagem,linha.descricao(),linha.erros(),this.configuracoes.limiteErros() ));
                }
            }
        }
    }
    
    public boolean resultadoBom() {
        // An empty buffer means no limit was exceeded. This is also true if processar never ran.
        return resultadosRuins.toString().equals("");
    }
    
    public void exibirAnalise () {
        System.out.println("");
        System.out.println("==== RESULTADO ANALISE DO RELATORIO AGREGADO (JMETER) =======");
        System.out.println("--- VALIDACAO DO DEPLOY -------------------------------------");
        // The printed question is whether the deploy is invalidated, so a good result prints NAO.
        System.out.println(new StringBuilder("O resultado do teste de performance invalida o deploy: ").append(this.resultadoBom() ? "NAO" : "SIM").toString());
        System.out.println("");
        System.out.println("");

        if (!  this.resultadoBom()) {
            System.out.println("--- RESULTADOS ACIMA DOS LIMITES ------------------------");
            System.out.println(resultadosRuins.toString());
        }
        System.out.println("");
    }
}
