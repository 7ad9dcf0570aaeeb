package com.ibm.pl1.pp;

/**
 * Controller of the PL/I preprocessor. Used to cancel active processing of the preprocessor.
 */
public final class Pl1PreprocessorController {
    
    /**
     * Volatile so that a cancel from another thread is seen by the processing thread. It is never
     * reset, so a controller can be used only once.
     */
    private volatile boolean canceled;
    
    /**
     * Requests cancellation.
     */
    public void cancel() {
        canceled = true;
    }
    
    /**
     * Check if canceled
     * 
     * @return true if canceled; false otherwise
     */
    public boolean isCanceled() {
        return canceled;
    }
}
