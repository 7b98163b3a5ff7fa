// Stand-in for AppCenter's Common Schema AppExtension (ingestion.models.one); nothing reads its fields.
package app.hook;

public class Media {
}
