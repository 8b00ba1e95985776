package app.checks;

/**
 * The same checks as util.Checks, under this package's name.
 */
public final class Checks extends util.Checks {
    private Checks() {
    }
}
