/*
 * Static helpers for checking that a path exists and that text looks numeric.
 */
package leitor.jmeter.utilitarios;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilitario {
    
    public static boolean existe(String diretorioArquivo){
        try {
           File arquivo =  new File(diretorioArquivo);
           return arquivo.exists();
        }
        catch (Exception ex) {
           return false;
        }
    }

    public static boolean eNumerico (String valor) {
        // Allows digits, dots, E and minus in any order, so 1.2E-3 and even empty text match,
        // while 12% fails.
        Pattern pattern = Pattern.compile("[0-9\\.E-]*");
        Matcher matcher = pattern.matcher(valor);
        return matcher.matches();
    }
}
