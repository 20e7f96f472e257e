/**
 * Stores the target Choice's selected index through ViTalk.saveLanguage, then exits through
 * ViTalk.instance.
 */
final class ApplyOptionAction implements Action2
{
    public final void execute()
    {
        ViTalk.saveLanguage(target.selectedIndex);
        ViTalk.instance.exit();        
    }

    private final Choice target;   
    ApplyOptionAction(ModelHolder modelholder, Choice choice)
    {
        target = choice;
    }
}
