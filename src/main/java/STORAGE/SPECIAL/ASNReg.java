/*
 * Register subclass built with a new CanWatch, Name and FixedDisassembly, plus an Assign given
 * this class's public MASK of 7.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class ASNReg extends Register
{
   public static final long MASK=7;
   public ASNReg()
   {
      super(new CanWatch(),new Name(2),new FixedDisassembly(4,8),
         new Assign(0,MASK,8));
   }
}
