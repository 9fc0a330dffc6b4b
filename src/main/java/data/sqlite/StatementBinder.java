/*
 * Pairs an SQL string with code that binds its parameters onto a BindableStatement.
 */
package data.sqlite;

public interface StatementBinder {
    String getSql();

    void bind(BindableStatement bindableStatement);
}
