/*
 * Register subclass whose constructor index becomes its Name directly, while Assign receives the
 * MASK inherited through Register.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class StackReg extends Register
{
   public StackReg(int index)
   {
      super(new CanWatch(),new Name(index),new Disassembly(4,8),
         new Assign(0,MASK,8));
   }
}
