package br.com.zenmeren.afp;

/**
 * Define os métodos de um factory.
 */
public interface Factory {

    /**
     * Cria uma instância do tipo especificado utilizando a implementação registrada ou a padrão se
     * não houver registro, passando <em>parameters</em> como parâmetros.
     * 
     * @param <T> tipo desejado.
     * @param type tipo desejado.
     * @param parameters parâmetros a serem passados.
     * @return instância retornada.
     */
    public <T> T create(Class<T> type, Object... parameters);

    /**
     * Retorna a instância registrada para o tipo especificado.
     * 
     * @param <T> tipo desejado.
     * @param type tipo desejado.
     * @return instância registrada para o tipo especificado.
     */
    public <T> T get(Class<T> type);

    /**
     * Registra o tipo alternativo para o tipo especificado.
     * 
     * @param <T> tipo generico.
     * @param type generico.
     * @param alternative tipo alternativo.
     * @return esta instância.
     */
    public <T> Factory replace(Class<T> type, Class<? extends T> alternative);

    /**
     * Registra o objeto da classe especificada.
     * 
     * @param <T> tipo do valor recebido.
     * @param type tipo de registro.
     * @param value valor a ser registrado.
     * @return esta instância.
     */
    public <T> Factory set(Class<? super T> type, T value);
}
