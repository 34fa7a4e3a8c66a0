/*
 * Register subclass whose index is given to Name together with 256, while Assign receives the MASK
 * inherited through Register.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class TempReg extends Register
{
   public TempReg(int index)
   {
      super(new CanWatch(),new Name(256,index),new Disassembly(4,8),
         new Assign(0,MASK,8));
   }
}
