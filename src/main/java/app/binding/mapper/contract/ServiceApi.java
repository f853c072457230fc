package app.binding.mapper.contract;

public interface ServiceApi {
}
