/*
 * Checks TextMessage's wire behaviour through the parser of its default instance: exact encoding
 * and round trip, empty text producing no bytes, other fields skipped on parse, and cut-off input
 * rejected.
 */
package app.proto.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import org.junit.Test;

public class TextMessageTest {
    @SuppressWarnings("unchecked")
    private static final Parser<TextMessage> PARSER =
            (Parser<TextMessage>) TextMessage.DEFAULT_INSTANCE.getParserForType();

    /**
     * Sets text_ directly on a new instance instead of going through a builder.
     */
    private static TextMessage message(String text) {
        TextMessage message = new TextMessage();
        message.text_ = text;
        return message;
    }

    @Test
    public void textEncodesAsFieldOneAndParsesBack() throws Exception {
        byte[] bytes = message("hi").toByteArray();

        // The exact bytes are pinned, so changing the field number or wire type fails here as well
        // as in the round trip.
        assertArrayEquals(new byte[]{10, 2, 'h', 'i'}, bytes);
        assertEquals("hi", PARSER.parseFrom(bytes).text_);
    }

    @Test
    public void emptyTextEncodesToNoBytes() {
        assertEquals(0, message("").toByteArray().length);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        byte[] bytes = {16, 5, 10, 2, 'o', 'k', 26, 1, 'x'};

        assertEquals("ok", PARSER.parseFrom(bytes).text_);
    }

    @Test
    public void truncatedInputIsRejected() {
        assertThrows(InvalidProtocolBufferException.class, () -> PARSER.parseFrom(new byte[]{10, 5, 'h'}));
    }
}
