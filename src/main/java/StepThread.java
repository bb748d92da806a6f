public final class StepThread extends Thread
	{
		public Dispatcher handler;
		public int index=-1;
		public int progress=0;

		public StepThread(Dispatcher handler, int index)
		{
			super();
			this.handler=handler;
			this.index=index;
			// -2 tells the dispatcher a step thread was created but has not run yet
			handler.signalStep(-2);
		}

		public final void run()
		{
			Thread.yield();
			handler.executeStep(index);
			// Reached only if executeStep returns; a throw leaves progress at 0 and skips the
			// signal.
			progress=100;
			Thread.yield();
			handler.signalStep(index);
		}
	}
