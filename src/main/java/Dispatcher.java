/** Handed in by StepThread's caller: runs a step and hears of it. */
public interface Dispatcher
{
	void executeStep(int index);
	// -2 once a step thread is created, then the index once the step has run
	void signalStep(int index);
}
