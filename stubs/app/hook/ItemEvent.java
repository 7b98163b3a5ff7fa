// Stand-in for ConstraintLayout's solver ConstraintWidgetContainer (its chain arrays).
package app.hook;

public class ItemEvent extends ItemHolder {
    public int horizontalChainCount;
    public int verticalChainCount;
    public ChainInfo[] horizontalChains = new ChainInfo[4];
    public ChainInfo[] verticalChains = new ChainInfo[4];
}
