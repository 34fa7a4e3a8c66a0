package EXECUTION.ALPHAEXCEPTION;

// machineCheck.java : alphaException.
// This is the exception which indicates an exception due
// to a machine occurrence


public final class
MachineCheck extends  Throwable
{

}//C machineCheck
