package unnamed;

import java.io.IOException;

public class ResponseParser {
  public static JsonReader.Options nameOption = JsonReader.Options.of("");
  public static JsonReader.Options elementOptions =
      JsonReader.Options.of("", "", "", "");

  public static ResultBundle parse(JsonReader reader, ParseContext parseContext)
      throws IOException {
    reader.beginObject();
    ResultBundle result = null;
    while (reader.hasNext()) {
      switch (reader.selectName(nameOption)) {
        case 0:
          result = parseElements(reader, parseContext);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return result == null ? new ResultBundle(null, null, null, null) : result;
  }

  public static ResultBundle parseElements(JsonReader reader, ParseContext parseContext)
      throws IOException {
    reader.beginObject();
    Element firstElement = null;
    Element lastElement = null;
    Block firstBlock = null;
    Block lastBlock = null;
    while (reader.hasNext()) {
      switch (reader.selectName(elementOptions)) {
        case 0:
          firstElement = ElementReader.parseElement(reader, parseContext);
          break;
        case 1:
          lastElement = ElementReader.parseElement(reader, parseContext);
          break;
        case 2:
          firstBlock = ElementReader.parseBlock(reader, parseContext);
          break;
        case 3:
          lastBlock = ElementReader.parseBlock(reader, parseContext);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new ResultBundle(firstElement, lastElement, firstBlock, lastBlock);
  }

}
