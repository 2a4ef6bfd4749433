// Stand-in for a list library's bind callback (renamed).
package bind;

public interface BindCallback {}
