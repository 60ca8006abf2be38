/*
 * Loads a properties file of performance limits and exposes four numeric thresholds, each read by
 * key through valor. Parsing happens on every call, not at load time, so a missing or malformed
 * key only fails when its limit is asked for.
 */
package leitor.jmeter.configuracoes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class Configuracoes {
    private static final String CHAVE_LIMITE_MEDIA = "limite-media";
    private static final String CHAVE_LIMITE_MEDIANA = "limite-mediana";
    private static final String CHAVE_LIMITE_PERCENTIL_90 = "limite-percentil90";
    private static final String CHAVE_LIMITE_ERRO = "limite-erro";
    
    private Properties  propriedades;

    public Configuracoes(String diretorioConfiguracoes) throws FileNotFoundException, IOException {
        propriedades = new Properties();
        
        File arquivoConfiguracoes =new File(diretorioConfiguracoes);
        // The file is read as standard properties (key=value lines). A missing path makes the
        // FileInputStream throw FileNotFoundException.
        propriedades.load(new FileInputStream(arquivoConfiguracoes));
    }
    
    public Double  valor(String chave) {
        try {
            // A missing key yields null here, so toString throws and the generic catch below turns
            // that into UnsupportedOperationException. A value such as 1,5 fails parsing and is
            // rethrown with the key named.
            return Double.parseDouble(propriedades.get(chave).toString());
        }
        catch (NumberFormatException ex) {
            String mensagem = "A o valor da chave [%s] não é válido. Somente é aceito valor númericos (\".\" como separador decimal)";
            throw new NumberFormatException(String.format(mensagem, chave));
        }
        catch (Exception ex) {
            String mensagem = "A chave [%s] não existe. Inclua a chave no arquivo de configuração de limites";
            throw new UnsupportedOperationException(String.format(mensagem, chave));
        }
    }
    
    public double limiteMedia() {
        return valor(CHAVE_LIMITE_MEDIA);
    }

    public double limiteMediana() {
        return valor(CHAVE_LIMITE_MEDIANA);
    }
    
    public double limitePercentil90() {
        return valor(CHAVE_LIMITE_PERCENTIL_90);
    }
    
    public double limiteErros() {
        return valor(CHAVE_LIMITE_ERRO);
    }

}
