package com.jalmedex.webuddi.servlet;

import com.jalmedex.utils.exception.NestingRuntimeException;

/**
 * Indicate some systemic failure that's unlikely to be recovered from.
 * 
 *
 */
public class SystemException extends NestingRuntimeException {

   /**
    * Construct with given message.
    */
   public SystemException(String msg) {
      super(msg);
   }
   
   /**
    * Construct with given message and an exception to be nested.
    */
   public SystemException(String msg, Exception ex) {
      // Keeps ex nested so callers see the underlying failure together with msg.
      super(msg, ex);
   }
}
