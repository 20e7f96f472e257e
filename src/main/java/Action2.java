/**
 * A command with no arguments and no result, run when a menu item or a Choice fires.
 */
public interface Action2 {
    void execute();
}
