/*
 * Checked exception raised when a report line has too few columns.
 */
package leitor.jmeter.excecoes;

public class RelatorioAgregadoComLinhaInvalidaException extends Exception{

    public RelatorioAgregadoComLinhaInvalidaException(String mensagem) {
        super(mensagem);
    }

}
