// Stand-in for a list library's item model (renamed).
package model;

public class ItemModel {}
