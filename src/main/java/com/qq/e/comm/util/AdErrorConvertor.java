/*
 * Turns an integer error code into an AdError that pairs a normalized code with a message. The
 * single static method first tests six codes in an if chain and sends every other value into a
 * switch. Each branch builds its message with one of two decoding helpers and pairs it with the
 * output code. Several input codes are folded onto a shared output code, and the 400101 to 400104
 * group builds its message from the input itself. There are no fields, so calls are independent
 * and need no setup or order.
 */
package com.qq.e.comm.util;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

/**
 * Holds only the static converter and keeps no state, so there is nothing to create or initialise
 * before calling formatErrorCode.
 */
public class AdErrorConvertor {

  /**
   * Returns a new AdError for every int and never null, because each branch of the if chain and
   * the switch assigns adError once before the shared return. Most branches reuse i2 as the output
   * code, but several substitute another one, so callers must not assume the returned code equals
   * the input.
   */
  public static AdError formatErrorCode(int i2) {
    AdError adError;
    // None of these six codes is also a case label in the switch below, so testing them first does
    // not shadow anything and reordering would not change results. For example, 5018 skips the
    // switch and yields AdError(5018, …) with a message from the Base64XorKt helper.
    if (i2 == 4014) {
      String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 94);
      adError = new AdError(4014, decodeString);
    } else if (i2 == 4015) {
      String decodeText = Base64XorKt.decodeText(new byte[]{}, 158);
      adError = new AdError(4015, decodeText);
    } else if (i2 == 5018) {
      String decodeText = Base64XorKt.decodeText(new byte[]{}, 71);
      adError = new AdError(5018, decodeText);
    } else if (i2 == 5019) {
      String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 129);
      adError = new AdError(5019, decodeString);
    } else if (i2 == 5021) {
      String decodeText = Base64XorKt.decodeText(new byte[]{}, 98);
      adError = new AdError(5021, decodeText);
    } else if (i2 == 5022) {
      String decodeText = Base64XorKt.decodeText(new byte[]{}, 24);
      adError = new AdError(5022, decodeText);
    } else {
      // Every value not caught by the if chain lands here. Zero, negative numbers and gaps such as
      // 4010 match no label and fall to the default branch.
      switch (i2) {
        case 2001: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 201);
          adError = new AdError(2001, decodeString);
          break;
        }
        case 2002: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 230);
          adError = new AdError(2002, decodeString);
          break;
        }
        case 2003: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 28);
          adError = new AdError(2003, decodeString);
          break;
        }
        // Three inputs share one message and all report 3001, so an input of 3004 or 3005 comes
        // back as code 3001.
        case 3001:
        case 3004:
        case 3005: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 229);
          adError = new AdError(3001, decodeText);
          break;
        }
        case 3002: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 1);
          adError = new AdError(3002, decodeString);
          break;
        }
        case 3003: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 8);
          adError = new AdError(3003, decodeString);
          break;
        }
        case 4001: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 194);
          adError = new AdError(4001, decodeText);
          break;
        }
        case 4002: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 247);
          adError = new AdError(4002, decodeString);
          break;
        }
        case 4003: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 230);
          adError = new AdError(4003, decodeString);
          break;
        }
        case 4004: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 43);
          adError = new AdError(4004, decodeText);
          break;
        }
        case 4005: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 22);
          adError = new AdError(4005, decodeText);
          break;
        }
        case 4006: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 57);
          adError = new AdError(4006, decodeString);
          break;
        }
        case 4007: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 200);
          adError = new AdError(4007, decodeText);
          break;
        }
        case 4008: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 156);
          adError = new AdError(4008, decodeText);
          break;
        }
        case 4009: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 139);
          adError = new AdError(4009, decodeString);
          break;
        }
        case 4011: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 197);
          adError = new AdError(4011, decodeText);
          break;
        }
        case 4017: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 73);
          adError = new AdError(4017, decodeString);
          break;
        }
        case 5001: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 67);
          adError = new AdError(5001, decodeString);
          break;
        }
        case 5002: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 150);
          adError = new AdError(5002, decodeText);
          break;
        }
        case 5003: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 126);
          adError = new AdError(5003, decodeString);
          break;
        }
        case 5004: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 158);
          adError = new AdError(5004, decodeText);
          break;
        }
        case 5005: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 148);
          adError = new AdError(5005, decodeString);
          break;
        }
        case 5006: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 166);
          adError = new AdError(5006, decodeString);
          break;
        }
        case 5007: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 180);
          adError = new AdError(5007, decodeString);
          break;
        }
        case 5008: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 11);
          adError = new AdError(5008, decodeText);
          break;
        }
        case 5009: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 54);
          adError = new AdError(5009, decodeString);
          break;
        }
        // 107034 is folded onto 5010 and gets the same message call as 5010 itself, so the two
        // inputs produce identical AdError contents.
        case 5010:
        case 107034: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 73);
          adError = new AdError(5010, decodeString);
          break;
        }
        case 5011: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 162);
          adError = new AdError(5011, decodeString);
          break;
        }
        case 5012: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 114);
          adError = new AdError(5012, decodeText);
          break;
        }
        case 5013: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 141);
          adError = new AdError(5013, decodeText);
          break;
        }
        case 5014: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 235);
          adError = new AdError(5014, decodeText);
          break;
        }
        case 5024: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 103);
          adError = new AdError(5024, decodeString);
          break;
        }
        case 100133: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 122);
          adError = new AdError(100133, decodeString);
          break;
        }
        case 100135: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 95);
          adError = new AdError(100135, decodeString);
          break;
        }
        case 100136: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 32);
          adError = new AdError(100136, decodeText);
          break;
        }
        // Output code 4016 is produced only here. An input of 4016 is neither a case label nor in
        // the if chain, so it would reach the default branch and come back as 6000 instead.
        case 100159: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 148);
          adError = new AdError(4016, decodeString);
          break;
        }
        case 102006: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 100);
          adError = new AdError(102006, decodeString);
          break;
        }
        case 107009: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 206);
          adError = new AdError(107009, decodeText);
          break;
        }
        case 107011: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 154);
          adError = new AdError(107011, decodeText);
          break;
        }
        case 107030: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 60);
          adError = new AdError(107030, decodeText);
          break;
        }
        // Likewise, 4013 is produced only from 107035, and passing 4013 directly yields 6000.
        case 107035: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 221);
          adError = new AdError(4013, decodeString);
          break;
        }
        case 107040: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 63);
          adError = new AdError(107040, decodeText);
          break;
        }
        case 107049: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 158);
          adError = new AdError(107049, decodeString);
          break;
        }
        case 107050: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 86);
          adError = new AdError(107050, decodeString);
          break;
        }
        case 109502: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 15);
          adError = new AdError(109502, decodeString);
          break;
        }
        // The output code 5005 matches case 5005, but the message comes from a different helper
        // with a different argument, so two AdErrors with code 5005 can carry different messages.
        case 109506: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 232);
          adError = new AdError(5005, decodeText);
          break;
        }
        // Same pattern for 5009: inputs 109507 and 5009 share the output code but not the message
        // source.
        case 109507: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 156);
          adError = new AdError(5009, decodeText);
          break;
        }
        case 109512: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 233);
          adError = new AdError(109512, decodeText);
          break;
        }
        case 132005: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 158);
          adError = new AdError(132005, decodeText);
          break;
        }
        case 132007: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 148);
          adError = new AdError(132007, decodeText);
          break;
        }
        case 132008: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 2);
          adError = new AdError(132008, decodeString);
          break;
        }
        // The three 2001xx inputs each report 2001 with their own message call, so callers see one
        // code for four distinct inputs, counting 2001 itself.
        case 200101: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 96);
          adError = new AdError(2001, decodeText);
          break;
        }
        case 200102: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 0);
          adError = new AdError(2001, decodeString);
          break;
        }
        case 200103: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 59);
          adError = new AdError(2001, decodeText);
          break;
        }
        // Both 2002xx inputs report 2002, joining case 2002 under one output code.
        case 200201: {
          String decodeText = Base64XorKt.decodeText(new byte[]{}, 47);
          adError = new AdError(2002, decodeText);
          break;
        }
        case 200202: {
          String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 160);
          adError = new AdError(2002, decodeString);
          break;
        }
        // Four consecutive inputs collapse to 4001. Unlike case 4001, their message is built by
        // passing i2 itself to the helper, so each of the four can yield different text while all
        // report 4001.
        case 400101:
        case 400102:
        case 400103:
        case 400104: {
          StringBuilder sb = new StringBuilder();
          // A fresh StringBuilder is created on each call and handed to the helper together with
          // i2, so no text is shared between calls or threads through this builder.
          String appendDecodedIntToString = TextHelper.appendDecodedIntToString(new byte[]{}, 216, sb, i2);
          adError = new AdError(4001, appendDecodedIntToString);
          break;
        }
        // Any input without its own branch ends here, including the remap targets 4013 and 4016
        // when passed in directly, and it is reported as code 6000.
        default: {
          // Unmapped codes are reported as 6000 with the original code appended
          StringBuilder sb = new StringBuilder();
          String appendDecodedIntToString = TextHelper.appendDecodedIntToString(new byte[]{}, 202, sb, i2);
          adError = new AdError(6000, appendDecodedIntToString);
          break;
        }
      }
    }
    // adError is definitely assigned on every path, which is why it needs no initial value. No
    // branch returns early, so this is the only exit.
    return adError;
  }
}
