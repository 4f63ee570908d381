package com.renvitix.plugin.wrapper4399;

public final class R {
   private R() {}
   public static final class string {
      public static final int app_name = 0x7f080000;
      private string() {}
   }
   public static final class id {
      public static final int none = 0x7f050007;
      public static final int title = 0x7f050009;
      private id() {}
   }
}
